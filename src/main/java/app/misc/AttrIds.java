/*
 * Holds five fixed attribute resource ids in one shared public array.
 */
package app.misc;

public final class AttrIds {

	//attr ids
    public static final int[] ids = {
		2130903105,
		2130903106,
		2130903440,
		2130903481,
		2130903520
	};
}

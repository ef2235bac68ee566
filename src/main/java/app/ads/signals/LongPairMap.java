/*
 * Restores two longs from a serialized string and writes them back as a map through toMap.
 */
package app.ads.signals;

import java.util.HashMap;

/**
 * Two long values kept in a serialized map under the keys 0 and 1.
 */
public final class LongPairMap extends SerializedMap<Integer, Long> {
  /**
   * Both values stay -1 when parse returns null, and toMap writes -1 back.
   */
  public long firstValue = -1;
  public long secondValue = -1;

  public LongPairMap(String rawValue) {
    HashMap deserialized = SerializedMap.parse(rawValue);
    if (deserialized != null) {
      // If key 0 or 1 is absent, the null value unboxes into a long and throws
      // NullPointerException.
      firstValue = (Long) deserialized.get(0);
      secondValue = (Long) deserialized.get(1);
    }
  }

  @Override
  public final HashMap<Integer, Long> toMap() {
    HashMap<Integer, Long> map = new HashMap<>();
    map.put(0, firstValue);
    map.put(1, secondValue);
    return map;
  }
}

/*
 * Recreates i_2 objects from a Parcel for Android's Parcelable mechanism.
 */
package app.ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new com.google.android.gms.internal.ads.i_2(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns an array of the requested size with every slot null.
    return new com.google.android.gms.internal.ads.i_2[size];
  }
}

/*
 * Declares one method that turns an input into a FutureResult and may throw any of seven declared
 * exceptions.
 */
package app.ads.signals;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

/** Maps an input to a pending result. */
public interface RequestProcessor<I, O> {
  FutureResult<O> execute(I input)
          throws RemoteException, IOException, JSONException, RequestFailedException, LoadFailedException,
          ProcessingException, ResponseParseException;
}

// Stand-in for the Pushe push-notification SDK, which can't be had here: logs the call and
// registers with no push service.
package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

public class Pushe {
    public static void initialize(Context context, boolean flag) {
        Log.d("Pushe", "initialize flag=" + flag);
    }
}

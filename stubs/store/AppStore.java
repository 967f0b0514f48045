// Stand-in for the app store's subscription billing, which can't be had here. It never sells:
// every purchase answers not purchased.
package store;

import android.app.Activity;

public final class AppStore {

    private AppStore() {
    }

    /** Asks the store to sell the product; true only when it was bought. */
    public static boolean purchase(Activity activity, String productId) {
        return false;
    }
}

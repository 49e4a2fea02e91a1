/*
 * Loading the class builds one BookingOfferMapper with a fixed name, and each constructor call
 * reads the given context's package name.
 */
package splitinstall;

import android.content.Context;

import offers.BookingOfferMapper;

public final class SplitInstallInfoLoader {

    static {
        new BookingOfferMapper("SplitInstallInfoProvider");
    }

    public SplitInstallInfoLoader(Context context) {
        context.getPackageName();
    }
}

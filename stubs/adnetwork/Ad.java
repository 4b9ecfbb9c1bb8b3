// Stand-in for the ad network: an ad loads at once and, shown, runs to its end at once; a banner is a bar saying "Ad".
package adnetwork;

import android.content.Context;
import android.widget.TextView;

import java.util.*;

public class Ad {
    public static final List<Ad> SHOWN = new ArrayList<>();
    public final String szId;
    public final boolean bNonPersonalised;

    public Ad(String szId, boolean bNonPersonalised) {
        this.szId = szId;
        this.bNonPersonalised = bNonPersonalised;
    }

    public void show(Runnable oOnEnd) {
        if (SHOWN.contains(this)) return;
        SHOWN.add(this);
        if (oOnEnd != null) oOnEnd.run();
    }

    public TextView banner(Context oContext) {
        TextView oBanner = new TextView(oContext);
        oBanner.setText("Ad");
        oBanner.setBackgroundColor(0xFFFFCC00);
        return oBanner;
    }
}

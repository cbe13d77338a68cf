// Short names: a(View, int) is view binding's findChildViewById; b(app) is FirebaseRemoteConfig.getInstance
// (a local stand-in, see j8.d_2).
package g5;

import android.view.View;
import android.view.ViewGroup;

import ixvelio.app.remove.IxveLioApplication;

public final class si0 {
    public static View a(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static j8.d_2 b(Object app) {
        return new j8.d_2(IxveLioApplication.instance);
    }
}

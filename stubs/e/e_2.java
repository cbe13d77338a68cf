// Short name for androidx.appcompat.app.AppCompatActivity; p() is its support fragment manager.
package e;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.f0_2;

public class e_2 extends AppCompatActivity implements f0_2 {
    public final FragmentManager p() {
        return getSupportFragmentManager();
    }
}

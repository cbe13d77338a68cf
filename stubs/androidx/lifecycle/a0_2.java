// Short name for androidx.lifecycle.SavedStateHandle, which is final: this holds one.
package androidx.lifecycle;

public final class a0_2 {
    public final SavedStateHandle handle;

    public a0_2(SavedStateHandle handle) {
        this.handle = handle;
    }
}

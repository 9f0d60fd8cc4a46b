package androidx.lifecycle.viewmodel.ktx;

/** Compile-time constants for androidx.lifecycle.viewmodel.ktx. */
public final class R {
    private R() { }

    /** Resource type IDs. */
    public static final class id {
        private id() { }

        /** The view tree ViewModelStoreOwner. */
        public static final int view_tree_view_model_store_owner = 2131298589;
    }
}

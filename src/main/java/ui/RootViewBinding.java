package ui;

/** The bindings' root-view contract: androidx's ViewBinding under the name the bindings implement. */
public interface RootViewBinding extends androidx.viewbinding.ViewBinding {
}

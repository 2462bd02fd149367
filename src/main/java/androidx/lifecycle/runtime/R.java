package androidx.lifecycle.runtime;

/**
 * Used to access resources of this library.
 */
public final class R {
  private R() {
  }

  public static final class id {
    public static final int view_tree_lifecycle_owner = 2131300092;

    private id() {
    }
  }
}

package androidx.databinding.library.baseAdapters;

/**
 * A generated class to help keep track of resources for data-binding. The ids are those of the
 * app's own BR, so either can be passed to setVariable.
 */
public class BR {
  /**
   * _all is 0, the id that tells a binding every property changed at once.
   */
  public static final int _all = 0;

  public static final int dataManager = 1;

  public static final int isVisible = 2;

  public static final int titleText = 3;

  public static final int viewModel = 4;
}

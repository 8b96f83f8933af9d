package com.zaldemex.intercom;

/**
 * A data binding helper class.
 * <p>
 * This class is useful for fragments and activities that want to set UI data and listener fields to
 * generated data binding classes.
 * <p>
 * Below, find the constant identifiers by variable names.
 * <p>
 * <ul>
 * <li><code>clickListener</code>: BR.clickListener</li>
 * <li><code>viewModel</code>: BR.viewModel</li>
 * </ul>
 */
public class BR {
    /**
     * The data binding variable ID for all variables.
     */
    public static final int _all = 0;
    /**
     * The data binding variable ID for the <code>clickListener</code>.
     */
    public static final int clickListener = 1;
    /**
     * The data binding variable ID for the <code>handler</code>.
     */
    public static final int handler = 2;
    /**
     * The data binding variable ID for the <code>onHandlerClick</code>.
     */
    public static final int onHandlerClick = 3;
    /**
     * The data binding variable ID for the <code>viewModel</code>.
     */
    public static final int viewModel = 4;
}

/*
 * Base activity for screens that pair a data-binding layout with a view model and force the UI
 * language to Constants.LANG. In onCreate a subclass supplies the view model, layout id and
 * binding variable, and the layout is inflated as content with the view model bound to it. The
 * locale is applied when the base context is attached, again at the end of onCreate, and after
 * every configuration change. Errors are forwarded to Utils, and fragments are swapped into one
 * container.
 */
package com.ralletix.sdk.ui.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ralletix.sdk.R;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.Utils;

import java.util.Locale;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T mViewDataBinding;

    protected V mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before performDataBinding, which binds mViewModel into the
        // layout; swapping these two lines would bind null.
        mViewModel = getViewModel();
        performDataBinding();
        // Re-applies the language to this activity's Resources after inflation, on top of the
        // locale already set on the base context.
        setLanguage(Constants.LANG);

    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }


    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Id of the binding variable that performDataBinding sets to the view model.
     */
    public abstract int getBindingVariable();

    public abstract V getViewModel();

    public void handleError(Throwable throwable){
        Utils.handleError(this, throwable);
    }

    public void handleError(Throwable throwable, SingleActionCallback callback){
        Utils.handleError(this, throwable, callback);
    }

    /**
     * Replaces whatever is in com_ralletix_container without a back stack entry, so the back button
     * leaves the activity instead of restoring the previous fragment.
     */
    public void addFragment(Fragment fragment, String fragmentKey) {

        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        R.anim.slide_in_right
                )
                .replace(R.id.com_ralletix_container, fragment, fragmentKey)
                .commit();

    }

    /**
     * Builds a context whose configuration carries the given locale; attachBaseContext uses it so
     * resources resolve in that language from the start.
     */
    static class VGPSDKContextWrapper extends ContextWrapper {
        public VGPSDKContextWrapper(Context base) {
            super(base);
        }

        @SuppressWarnings("deprecation")
        public static ContextWrapper wrap(Context context, Locale newLocale) {
            // This is the resources' own Configuration object, changed in place before a new
            // context is derived from it.
            Configuration config = context.getResources().getConfiguration();

            // From API 24 locales form a list, so the default list and the configuration's list
            // are both set; older versions only have the single default Locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(newLocale);
                LocaleList localeList = new LocaleList(newLocale);
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);

            } else {
                Locale.setDefault(newLocale);
                config.setLocale(newLocale);
            }

            context = context.createConfigurationContext(config);

            return new ContextWrapper(context);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource lookup of the activity, including layout
        // inflation, already sees Constants.LANG.
        super.attachBaseContext(VGPSDKContextWrapper.wrap(newBase, new Locale(Constants.LANG)));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change delivered to a running activity carries the system locale, so the
        // language is forced again afterwards.
        setLanguage(Constants.LANG);
    }

    private void setLanguage(String lang) {
        Utils.log(lang);
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        // updateConfiguration is deprecated, but it rewrites these Resources in place, which the
        // activity keeps using without being recreated.
        res.updateConfiguration(conf, dm);
    }

    private void performDataBinding() {
        // Inflates the layout and sets it as the content view in one step, returning the generated
        // binding.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Runs the bindings now instead of on the next frame, so views show view model values
        // before the first draw.
        mViewDataBinding.executePendingBindings();
    }
}

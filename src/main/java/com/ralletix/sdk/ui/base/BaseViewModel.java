/*
 * Base view model holding the shared data manager, the scheduler provider, a loading flag and a
 * weakly held navigator, which is the fragment or activity driving the screen. Subscriptions
 * collected in the composite disposable are disposed when the view model is cleared. The close,
 * back, support and browser actions reach the host activity through the navigator, so setNavigator
 * must be called before any of them, because mNavigator is null until then.
 */
package com.ralletix.sdk.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    private final SchedulerProvider mSchedulerProvider;

    private final DataManager mDataManager;

    private final ObservableBoolean mIsLoading = new ObservableBoolean();

    /**
     * Held weakly so the view model, which outlives configuration changes, does not keep a
     * destroyed fragment or activity alive; get() can return null once it is collected, and the
     * instanceof checks below then match nothing.
     */
    private WeakReference<N> mNavigator;

    private final CompositeDisposable mCompositeDisposable;

    public MutableLiveData<String> title = new MutableLiveData<>() ;

    public BaseViewModel(DataManager dataManager,
                         SchedulerProvider schedulerProvider)  {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added through getCompositeDisposable; a disposed composite
        // also disposes anything added to it later.
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public ObservableBoolean getIsLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading.set(isLoading);
    }

    public N getNavigator() {
        return mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public void onCloseClicked() {
        // A fragment navigator closes its host activity and an activity navigator finishes itself;
        // any other navigator is ignored.
        if(mNavigator.get() instanceof BaseFragment){
            ((BaseFragment)mNavigator.get()).getBaseActivity().finish();
        }else if(mNavigator.get() instanceof  BaseActivity) {
            ((BaseActivity)mNavigator.get()).finish();
        }
    }

    public void onBackClicked() {
        // Only fragment navigators are handled; for other navigators nothing happens.
        if(mNavigator.get() instanceof BaseFragment){
            ((BaseFragment)mNavigator.get()).getActivity().onBackPressed();
        }
    }

    public void onSupportClicked() {
        // isEmpty covers both a null and an empty help URL, so nothing opens when the server
        // config has none.
        if(!TextUtils.isEmpty(getDataManager().getServerConfig().getHelp())){
            openWebViewURL(getDataManager().getServerConfig().getHelp());
        }
    }

    /**
     * Opens the URL from the navigator's activity: the fragment's activity, or the navigator itself.
     */
    public void openWebViewURL(String url) {
        Activity activity = null;
        if(mNavigator.get() instanceof BaseFragment) {
            activity = ((BaseFragment)mNavigator.get()).getActivity();
        }else if(mNavigator.get() instanceof Activity) {
            activity = (Activity) mNavigator.get();
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (activity != null) {
                url = "http://" + url;
            }
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        // Starts the intent only if some installed app can handle it, which avoids
        // ActivityNotFoundException.
        if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(browserIntent);
        }
    }
}

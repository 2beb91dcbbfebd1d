package com.ralletix.sdk.initializer;

import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.ui.vgpsdkactivity.billing.VGPBillingRepository;

/**
 * Holds the objects the SDK shares across screens (the billing repository).
 */
public class VGPInit {
    /**
     * Null until something assigns an AppContainer.
     */
    public static AppContainer appContainer;

    public static class AppContainer {
        public VGPBillingRepository vGPBillingRepository;

        public AppContainer() {
            // The repository is created eagerly from the context AppDataManager holds when the
            // container is built.
            vGPBillingRepository = new VGPBillingRepository(AppDataManager.getInstance().getContext());
        }
    }
}

/*
 * Hosts the main screen through a render method and wires host callbacks. content opens a group
 * and either skips it or draws the MainScreenParts content inside ThemeWrapper. It then registers
 * a ContentUpdater so the group can run content again. onCreate registers an activity-result
 * launcher built from LaunchContract and fills a HostHooks with five handlers, each given this
 * activity. onDestroy clears the App activity reference before the normal teardown, and back
 * presses go to BackPressHandler first.
 */
package com.prinelio.learning.ui.main;

import results.ResultCallbacks;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import hooks.HostCloser;
import hooks.HostHooks;

import common.UnitValue;

import com.prinelio.learning.App;

import contracts.LaunchContract;

import requests.LaunchRequest;

import composition.RenderContext;
import composition.UpdateScope;

import java.lang.ref.Reference;

import functions.TwoArgFunction;

import runtime.Checks;
import runtime.LambdaBase;

import handlers.HostBridge;
import handlers.HostLauncher;
import handlers.HostNavigator;
import handlers.HostNotifier;

import navigation.BackPressHandler;
import screens.MainScreenParts;
import theme.ThemeWrapper;
import ui.BaseComposeActivity;

public final class MainComposeActivity extends BaseComposeActivity {
    public static final int defaultMode;
    public ActivityResultLauncher<LaunchRequest> activityLauncher;
    public HostHooks callbacks;

    static {
        defaultMode = 0;
    }

    @Override
    public final void content(RenderContext composer, int changed) {
        RenderContext group = composer.startGroup(1824323979);
        // Drawing is skipped only when bit 0 of changed is clear and the group reports skipping;
        // ContentUpdater ORs in 1, so an update-driven call always draws.
        if ((changed & 1) == 0 && group.isSkipping()) {
            group.skipToEnd();
        } else {
            MainScreenParts screenParts = MainScreenParts.INSTANCE;
            ThemeWrapper.wrap(false, (TwoArgFunction) MainScreenParts.content, group, 48, 1);
        }
        // endGroup can return null; only a non-null scope receives the updater.
        UpdateScope scope = group.endGroup();
        if (scope != null) {
            // Re-runs this content with the same changed flags when the scope recomposes.
            final class ContentUpdater extends LambdaBase implements TwoArgFunction {
                public final MainComposeActivity activity;
                public final int changed;

                public ContentUpdater(MainComposeActivity activity, int changed) {
                    super(2);
                    this.activity = activity;
                    this.changed = changed;
                }

                @Override
                public final Object invoke(Object arg1, Object arg2) {
                    RenderContext context = (RenderContext) arg1;
                    ((Number) arg2).intValue();
                    activity.content(context, changed | 1);
                    return UnitValue.VALUE;
                }
            }
            scope.onUpdate(new ContentUpdater(this, changed));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because activity-result launchers must be registered before the
        // activity reaches the started state.
        ActivityResultLauncher<LaunchRequest> activityResultLauncher= registerForActivityResult(new LaunchContract(2), ResultCallbacks.MAIN);
        Checks.checkExpressionNotNull(activityResultLauncher, "registerForActivityResul\u2026}\n            }\n        }");
        activityLauncher = activityResultLauncher;
        HostHooks hooks = new HostHooks();
        hooks.bridge = new HostBridge(this);
        hooks.navigator = new HostNavigator(this);
        hooks.notifier= new HostNotifier(this);
        hooks.launcher = new HostLauncher(this);
        hooks.closer = new  HostCloser(this);
        // callbacks is assigned only after all five handlers are set, so it is never seen holding
        // a partly filled HostHooks.
        callbacks = hooks;
    }

    @Override
    public final void onDestroy() {
        App.Companion companion = App.Companion;
        // Clearing the shared reference makes its get return null from then on; a null reference
        // is skipped, and this happens before super.onDestroy runs.
        Reference reference = App.activityRef;
        if (reference != null) {
            reference.clear();
        }
        super.onDestroy();
    }
    @Override
    public final void onBackPressed() {
        // A true result from BackPressHandler consumes the press; only false falls through to the
        // default back behavior.
        if (BackPressHandler.handle(this)) {
            return;
        }
        super.onBackPressed();
    }

}

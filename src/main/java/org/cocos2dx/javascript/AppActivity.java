package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The splash is opened over it by AppActivityLifecycleCallbacks.
 */
public class AppActivity extends Cocos2dxActivity {
}

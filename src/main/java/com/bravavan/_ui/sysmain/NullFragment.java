/*
 * An empty fragment type adding nothing to RootBaseFragment's inherited behavior.
 */
package com.bravavan._ui.sysmain;

import com.bravavan.base.RootBaseFragment;

public class NullFragment extends RootBaseFragment {
}

/*
 * Gives accessibility support to several kinds of widget through one delegate, with kind deciding
 * how target is cast: 0 is a MainPager, 1 a MaterialButtonToggleGroup, 2 a CheckableImageButton, 3
 * a NavigationMenuItemView, and 4 a NavigationHost. Each of the three callbacks switches on kind
 * and falls back to base behaviour for the kinds it does not handle. For the pager it reports
 * scrollability and position, and it turns the forward and backward scroll actions into page
 * changes. For the other kinds it fills in checked, checkable, collection-position or dismiss
 * information. target and kind must agree, because every case casts target without checking.
 */
package viewpager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import navigation.NavigationController;
import navigation.NavigationHost;
import nodeinfo.CollectionItemInfoWrapper;
import nodeinfo.NodeInfoWrapper;
import viewcompat.AccessibilityDelegateBase;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    public final Object target;
    public final int kind;

    public AccessibilityDelegateWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        Object object = target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(MainPager.class.getName());
                ObservablePagerAdapter adapter = ((MainPager) object).adapter;
                // The pager counts as scrollable only when an adapter exists and it has more than
                // one page.
                boolean z = adapter != null && adapter.getCount() > 1;
                event.setScrollable(z);
                // 4096 is TYPE_VIEW_SCROLLED; for scroll events the item count is filled in, and
                // both from and to indexes are set to the current page. Without an adapter nothing
                // more is set.
                if (event.getEventType() == 4096) {
                    MainPager mainPager = (MainPager) object;
                    ObservablePagerAdapter adapter2 = mainPager.adapter;
                    if (adapter2 != null) {
                        event.setItemCount(adapter2.getCount());
                        event.setFromIndex(mainPager.currentItem);
                        event.setToIndex(mainPager.currentItem);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.onInitializeAccessibilityEvent(host, event);
                CheckableImageButton checkableImageButton = (CheckableImageButton) object;
                event.setChecked(checkableImageButton.isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        boolean z = false;
        AccessibilityNodeInfo nativeNode = info.nodeInfo;
        Object object = target;
        // originalDelegate fills the platform node first, so anything this wrapper sets afterwards
        // overrides it.
        View.AccessibilityDelegate delegate = originalDelegate;
        int kind = this.kind;
        switch (kind) {
            case 0:
                delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
                info.setClassName(MainPager.class.getName());
                ObservablePagerAdapter adapter = ((MainPager) object).adapter;
                if (adapter != null && adapter.getCount() > 1) {
                    z = true;
                }
                info.setScrollable(z);
                MainPager pager = (MainPager) object;
                // 4096 and 8192 are ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD; each is
                // offered only when the pager can move that way, and performAccessibilityAction
                // handles the same pair.
                if (pager.canScrollHorizontally(1)) {
                    info.addAction(4096);
                }
                if (pager.canScrollHorizontally(-1)) {
                    info.addAction(8192);
                    return;
                }
                return;
            case 1:
                delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
                int buttonIndex = -1;
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) object;
                // Position of the host among the visible buttons before it.
                if (host instanceof MaterialButton) {
                    // This counts the earlier children that are MaterialButtons and for which c
                    // returns true, and stops at the host. With children [passing button, failing
                    // button, host], the host gets index 1; if the host is never found,
                    // buttonIndex stays -1.
                    int visibleIndex = 0;
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == host) {
                            buttonIndex = visibleIndex;
                            break;
                        }
                        if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.c(childIndex)) {
                            visibleIndex++;
                        }
                    }
                }
                info.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(0, 1, buttonIndex, ((MaterialButton) host).isChecked(), 1));
                return;
            case 2:
                delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
                CheckableImageButton checkableImageButton = (CheckableImageButton) object;
                nativeNode.setCheckable(checkableImageButton.f);
                nativeNode.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
                nativeNode.setCheckable(((NavigationMenuItemView) object).m);
                return;
            // Any kind not listed, 4 included, gets 1048576 (ACTION_DISMISS) and a dismissable
            // node; only kind 4 acts on that action in performAccessibilityAction.
            default:
                delegate.onInitializeAccessibilityNodeInfo(host, nativeNode);
                info.addAction(1048576);
                nativeNode.setDismissable(true);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        Object object = target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The base handler goes first. Only when it declines is the action treated as a
                // move of one page, and false comes back when the pager cannot scroll that way or
                // the action is neither forward nor backward.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }
                if (action != 4096) {
                    if (action == 8192) {
                        MainPager mainPager = (MainPager) object;
                        if (mainPager.canScrollHorizontally(-1)) {
                            mainPager.setCurrentItem(mainPager.currentItem - 1);
                            return true;
                        }
                    }
                } else {
                    MainPager mainPager2 = (MainPager) object;
                    if (mainPager2.canScrollHorizontally(1)) {
                        mainPager2.setCurrentItem(mainPager2.currentItem + 1);
                        return true;
                    }
                }
                return false;
            case 4:
                if (action == 1048576) {
                    ((NavigationController) ((NavigationHost) object)).dismiss(3);
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }
}

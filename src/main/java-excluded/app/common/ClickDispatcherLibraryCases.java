// Library code that R8 had merged into app.common.ClickDispatcher (AlertController button, ads overlay close, date picker toggle, sliding panel toggle) (not app code; its library is not served).
// Kept here verbatim from the first commit; this directory is not compiled.
package app.common;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import navigation.NavigationController;
import panel.PanelState;

            case 0: {
                final MessageHandlerHolder holder = (MessageHandlerHolder) target;
                Button button = holder.button;
                // Sends a message with what = 1 and the holder's payload as obj. The handler
                // decides what follows.
                holder.handler.obtainMessage(1, holder.payload).sendToTarget();
                break;
            }
            case 1: {
                final zzm overlay = (zzm) target;
                // Set before finish() so the value is already 2 while the activity is finishing.
                overlay.z = 2;
                overlay.e.finish();
                break;
            }
            case 2: {
                final com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) target;
                int mode = picker.d0;
                // Flips between modes 1 and 2. Any other mode leaves the picker untouched.
                if (mode == 2) {
                    picker.Q(1);
                }
                else if (mode == 1) {
                    picker.Q(2);
                }
                break;
            }
            default: {
                final SlidingUpPanelLayout panel = (SlidingUpPanelLayout) target;
                // The state changes only when the panel is enabled and f() returns true.
                if (panel.isEnabled() && panel.f()) {
                    PanelState cur = panel.v;
                    // Expanded or anchored collapses. Any other state anchors when z is below 1.0
                    // and expands otherwise.
                    if (cur == PanelState.EXPANDED || cur == PanelState.ANCHORED) {
                        panel.setPanelState(PanelState.COLLAPSED);
                    } else if (panel.z < 1.0F) {
                        panel.setPanelState(PanelState.ANCHORED);
                    } else {
                        panel.setPanelState(PanelState.EXPANDED);
                    }
                }
                break;
            }
        }
    }
}


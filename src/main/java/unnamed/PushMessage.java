package unnamed;

import com.solmeno.id3.ui.module.getui.Push;

/**
 * EventBus event posted when a push message arrives; screens receive it through BaseBindingActivity.pushEvent.
 */
public class PushMessage {

    private final Push push;

    public PushMessage(Push push) {
        this.push = push;
    }

    public Push getPush() {
        return push;
    }
}

/*
 * Event that carries a voicer string, set at construction, in a public field.
 */
package cn.com.elrotor.mobile.common.router.speech;

public class TtsVoicerChangedEvent {
    public String voicer;
    public TtsVoicerChangedEvent(String voicer) {
       this.voicer=voicer;
    }
}

// Stand-in for OtpTextView's OTPListener.
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on every change to the typed code. */
    void onInteractionListener();

    /** Called when all the digits are typed. */
    void onOTPComplete(String otp);
}

package core.app.pay;

/**
 * How a payment ended.
 */
public interface PayCallback {

    void paySuccess(String orderId);

    void payFail(String message, String orderId);

    void payCancel();
}

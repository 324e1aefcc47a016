package lib.module.pay;

/**
 * Outcome of a payment started through ZhifuAdapter.
 */
public interface ActivityDelegate {

    void payFail(String message, String orderId);

    void paySuccess(String orderId);

    void payCancel();
}

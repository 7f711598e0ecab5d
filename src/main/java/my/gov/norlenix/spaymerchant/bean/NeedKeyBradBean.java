package my.gov.norlenix.spaymerchant.bean;

/**
 * Refund authorisation answer. authorizationFlag "1" means a payment PIN is needed before the
 * refund; any other value means it is not.
 */
public class NeedKeyBradBean {

    public String authorizationFlag;

    public String getAuthorizationFlag() {
        return authorizationFlag;
    }
}

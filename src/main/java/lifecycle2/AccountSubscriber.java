/*
 * Receives the result of the login-status update that AppLifecycleCallbacks starts when an account
 * activity starts, and logs it with the account. Each emitted value is cast to Boolean, so any
 * other type throws ClassCastException.
 */
package lifecycle2;

import app.rx.Observer;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.util.AppLog;

public class AccountSubscriber extends Observer<Object> {

    public final WhatsAccount.UserAccount account;

    public AccountSubscriber(AppLifecycleCallbacks appLifecycleCallbacks, WhatsAccount.UserAccount account) {
        this.account = account;
    }

    @Override
    public void onNext(Object o) {
        Boolean deleted = (Boolean) o;
        AppLog.logInfo(androidx.window.layout.d_2.q("DHUXbAZjNW86biIgJm4ZYwVpRWk9eR10LHI3ZVwgE3AsYQJlBmM1bzpuIk85ZTZUGG1WQjBJKkE-eS1jGGcDdAt1BHIibiJBLHQ_diB0IUESY1x1J3RuPSA=",
                "MEHvGV9q") + account + androidx.window.layout.d_2.q("Y3Jdcy1sTDo=", "f4C8X8c7") + deleted);

    }
}

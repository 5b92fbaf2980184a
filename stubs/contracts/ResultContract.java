/*
 * Stand-in for androidx's ActivityResultContracts under one name: kind 0 requests a permission
 * (String in, Boolean out), kind 1 starts an activity for its result (Intent in, ActivityResult out).
 */
package contracts;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ResultContract<I, O> extends ActivityResultContract<I, O> {
    private final ActivityResultContract<I, O> contract;

    @SuppressWarnings("unchecked")
    public ResultContract(int kind) {
        contract = (ActivityResultContract<I, O>) (kind == 0
                ? new ActivityResultContracts.RequestPermission()
                : new ActivityResultContracts.StartActivityForResult());
    }

    @Override
    public Intent createIntent(Context context, I input) {
        return contract.createIntent(context, input);
    }

    @Override
    public O parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return contract.getSynchronousResult(context, input);
    }
}

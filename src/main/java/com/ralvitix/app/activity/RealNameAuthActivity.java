/*
 * Real-name verification form. onCreate shows the alias passed as the "Aliases" extra and attaches
 * a submit listener to the button. submitAuth sends the full name, ID number and ID type as a
 * method "104" request. On success the server's message is toasted and the screen closes; on
 * failure the error is toasted and the form stays open for another try.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.RealNameAuthRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.util.ToastUtils;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class RealNameAuthActivity extends TitleBarActivity{
	EditText fullNameInput;
	EditText idNumberInput;
	private TextView aliasText;
	private Button submitButton;
	
	/**
	 * No local checks are made here; the values go to the server exactly as given.
	 */
	void submitAuth(String fullName, String idNumber, int idType) {
		RealNameAuthRequest realNameAuthRequest = new RealNameAuthRequest();

		realNameAuthRequest.setFullName(fullName);
		realNameAuthRequest.setIDNumber(idNumber);
		realNameAuthRequest.setIDType(idType);

		Request request = new Request();
		request.setQuery(realNameAuthRequest);
		request.setMethod("104");

		loadData(request);
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);

		if (error.hasMessage()) {
			ToastUtils.showToast(this, error.getErrorMessage() + "");
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);

		// The message is toasted before finishing, so it stays visible after the screen closes.
		ToastUtils.showToast(this, response.getMessage());

		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitiviy_real_name_auth);
		initTitleBarRight(getString(R.string.title_baofool_name), R.drawable.icon_separator_number,null);

		aliasText = (TextView) this.findViewById(R.id.tv_alias_real_name_auth);
		aliasText.setText(this.getIntent().getStringExtra("Aliases"));
		fullNameInput = (EditText) findViewById(R.id.ed_operator_name_real_name_auth);
		idNumberInput = (EditText) findViewById(R.id.ed_operator_IDCard_real_name_auth);
		submitButton = (Button) findViewById(R.id.btn_operator_submit_real_name_auth);
		submitButton.setOnClickListener(new RealNameAuthSubmitListener(this));
	}
	

}

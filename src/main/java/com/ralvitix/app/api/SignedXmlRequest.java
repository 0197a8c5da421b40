package com.ralvitix.app.api;

import com.ralvitix.app.request.Request;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.zalrefen.net.core.HttpRequest;

/**
 * Sends a Request as a signed XML body. The endpoint path comes from the base URL plus the
 * request's method name.
 */
public class SignedXmlRequest extends HttpRequest
{
  private Request request;

  public SignedXmlRequest(String url, Request request)
  {
    super(url, request);
    this.request = request;
  }

  @Override
  public String getUrl()
  {
    // Example: a base of ".../api/" and the method "login" give ".../api/login".
    return super.getUrl() + this.request.getMethod();
  }

  @Override
  public HashMap<String, String> getHeaders()
  {
    // These overrides return null for getHeaders(), getParams() and getParamsEncoding(). Callers of this class must accept null
    // from them.
    return null;
  }

  @Override
  public HashMap<String, String> getParams()
  {
    return null;
  }

  @Override
  public String getParamsEncoding()
  {
    return null;
  }

  // signs the request, then serializes it as the body
  @Override
  public byte[] getBody()
  {
    byte[] bytes;
    try
    {
      // The request is signed before getModel() is serialized, so the signature is included in the body.
      this.request.sign();
      bytes = org.zalrefen.request.GsonHelper.DEFAULT.toJson(getModel()).getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      bytes = null;
    }
    return bytes;
  }

  @Override
  public String getBodyContentType()
  {
    // The charset here must stay in step with the getBytes("UTF-8") call in getBody().
    return "text/xml;charset=UTF-8";
  }
}

package com.ralvitix.app.request;

import org.zalrefen.model.ApiModel;

/**
 * Request的query参数抽象
 */
public interface Query extends ApiModel {
}

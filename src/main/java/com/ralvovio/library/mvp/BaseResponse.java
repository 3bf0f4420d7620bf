package com.ralvovio.library.mvp;

import java.io.Serializable;

/**
 * Base of the models parsed from the "data" part of a server reply.
 */
public class BaseResponse implements Serializable {
}

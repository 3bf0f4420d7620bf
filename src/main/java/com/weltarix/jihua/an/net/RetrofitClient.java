/*
 * Declares an empty class with no fields or methods.
 */
package com.weltarix.jihua.an.net;

public class RetrofitClient {
}

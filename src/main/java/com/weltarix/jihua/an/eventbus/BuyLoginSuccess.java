/*
 * Empty marker class; its instances carry no data, so only the type matters.
 */
package com.weltarix.jihua.an.eventbus;

public class BuyLoginSuccess {
}

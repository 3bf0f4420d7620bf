package com.weltarix.jihua.an.net;

/**
 * 这个接口主要是提供一些方法判断View是否拉到底部或者顶部
 * <p>
 * 请根据自身使用的View自己实现该接口完成判断
 */
public interface Pullable {
    /**
     * 判断是否可以下拉，如果不需要下拉功能可以直接return false
     *
     * @return true如果可以下拉否则返回false
     */
    boolean canPullDown();

    /**
     * 判断是否可以上拉，如果不需要上拉功能可以直接return false
     *
     * @return true如果可以上拉否则返回false
     */
    boolean canPullUp();
}

package com.weltarix.jihua.an.ui.iview;

/**
 * View of SelectCountryPresenter.
 */
public interface ISelectCountry {
}

/*
 * Lets other code ask which security category the currently displayed page has.
 */
package eu.zenvetec.ctp.ui_html;

public interface ICurrentlyActivityHtmlSecurityCategoryOracle {
    HtmlTextSecurityAssessor.HtmlSecurityCategory getCurrentlyActiveSecurityCategory();
}

/*
 * A menu category as the service sends it: name, code, display fields, flags and its items. It
 * travels between screens as an intent extra, so it and ItemMenu must stay Serializable.
 * MenuSearchActivity also builds one itself with only the items set, to show search hits.
 */
package com.ifood.webservice.model.menu;

import java.io.Serializable;
import java.util.List;

public class CategoryMenu implements Serializable {

    private String code;
    private String name;
    private String logoUrl;
    private String partnerCode;
    private String template;
    /**
     * Boxed, so it stays null if never set.
     */
    private Boolean enabled;
    /**
     * Boxed like enabled, so null means no order was given.
     */
    private Integer order;
    /**
     * Null until set; the screens read it as the row list.
     */
    private List<ItemMenu> itens;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public List<ItemMenu> getItens() {
        return itens;
    }

    public void setItens(List<ItemMenu> itens) {
        this.itens = itens;
    }
}

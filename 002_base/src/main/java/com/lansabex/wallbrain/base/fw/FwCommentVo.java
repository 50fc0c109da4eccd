/*
 * Holds a firewall rule's raw comment text and a list of rule-set ids; valueOf returns a new
 * instance holding only the raw comment.
 */
package com.lansabex.wallbrain.base.fw;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class FwCommentVo {

    private String rawComment;

    private final List<String> ruleSetIds = Lists.newArrayList();

    public FwCommentVo valueOf(String rawComment) {
        FwCommentVo fwCommentVo = new FwCommentVo();
        fwCommentVo.setRawComment(rawComment);

        return fwCommentVo;
    }
}

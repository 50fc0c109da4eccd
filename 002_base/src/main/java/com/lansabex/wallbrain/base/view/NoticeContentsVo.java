/*
 * Holds one notice's identifier, subjects and contents in two languages, and the administrator's
 * id; Lombok generates the accessors and the all-fields constructor.
 */
package com.lansabex.wallbrain.base.view;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class NoticeContentsVo {
    Long noticeId;
    String subject;
    String subjectEn;
    String contentsKorean;
    String contentsEnglish;
    Long adminUserId;  

    // Leaves out the (potentially long) contents fields
    @Override
    public String toString() {
        // Null fields print as "null", as in "5, null, Title, 7".
        StringBuilder sb = new StringBuilder();
        sb.append(noticeId);
        sb.append(", ");
        sb.append(subject);
        sb.append(", ");
        sb.append(subjectEn);
        sb.append(", ");
        sb.append(adminUserId);
        return sb.toString();
    }
}

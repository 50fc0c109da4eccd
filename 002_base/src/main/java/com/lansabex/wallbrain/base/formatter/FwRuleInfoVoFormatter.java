/*
 * Flattens firewall rules into a table of string rows for export. The first row holds nine column
 * headers, and each rule adds one row of the same width. Multi-valued cells such as addresses and
 * services are joined with newlines, so one cell may span several lines when rendered.
 */
package com.lansabex.wallbrain.base.formatter;

import com.lansabex.wallbrain.base.AddressObjectVo;
import com.lansabex.wallbrain.base.FwRuleInfoVo;
import com.lansabex.wallbrain.base.ServiceObjectVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FwRuleInfoVoFormatter {

    private FwRuleInfoVoFormatter() { }

    /**
     * A null rule list gives a header-only table rather than an error. Each rule's address and
     * service lists are iterated directly, so they must not be null.
     */
    public static List<String[]> toDefaultFormat(List<FwRuleInfoVo> rules) {

        List<String[]> list = new ArrayList<>();

        // header row
        String [] head = new String[] {
                "group",
                "zone",
                "from",
                "zone",
                "to",
                "service(protocol/source Port/destination port)",
                "action",
                "time",
                "desc"
        };
        list.add(head);

        // Body rows take the header's length, so every row matches the header width.
        int length = head.length;
        String [] body = null;

        if (rules != null) {
            for (FwRuleInfoVo rule : rules) {
                // A fresh array is needed for each rule because the list keeps a reference to
                // every row it is given.
                body = new String[length];

                // default group
                body[0] = "default";

                // zone
                body[1] = rule.getSrcZone();

                // from source address
                List<String> srcAddrList = new ArrayList<>();
                for (AddressObjectVo srcAddrObj : rule.getSrcAddrObjects()) {
                    srcAddrList.add(srcAddrObj.getValue());
                }
                body[2] = StringUtils.join(srcAddrList, '\n');

                // dst zone
                body[3] = rule.getDstZone();

                // destination address
                List<String> dstAddrList = new ArrayList<>();
                for (AddressObjectVo dstAddrObj : rule.getDstAddrObjects()) {
                    dstAddrList.add(dstAddrObj.getValue());
                }
                body[4] = StringUtils.join(dstAddrList, '\n');

                // services as protocol/source port/destination port
                List<String> serviceList = new ArrayList<>();
                for (ServiceObjectVo serviceObj : rule.getServiceObjects()) {
                    StringBuilder sb = new StringBuilder();

                    // A service object may hold several entries, indexed 0 to getCount()-1.
                    // Protocol tcp, source port any and destination port 443 give "tcp/any/443",
                    // with entries separated by newlines.
                    for (int i = 0; i < serviceObj.getCount(); i++) {
                        if (i > 0) {
                            sb.append("\n");
                        }

                        String service = serviceObj.getProtocol(i) + "/" + serviceObj.getSrcPort(i) + "/" + serviceObj.getDstPort(i);
                        sb.append(service);
                    }

                    serviceList.add(sb.toString());
                }

                body[5] = StringUtils.join(serviceList, '\n');

                body[6] = rule.getAction();
                // The validity period is printed as "start - expire"; string concatenation turns a
                // missing date into the text null.
                body[7] = rule.getStartDate() + " - " + rule.getExpireDate();

                list.add(body);
            }
        }
        return list;
    }
}

/*
 * Models a network service as three index-aligned lists of protocol, source port and destination
 * port, where entry i of each list forms one protocol/port pair. The general constructor copies
 * the given lists, pads missing ports with "any" up to the protocol count, and then calls the base
 * class's assignDefaultName. Lookups read one entry by index and return null when the index is out
 * of range, and toString, toStringAll and toObjectSummary render the entries as text. Other
 * methods convert the object into per-entry objects, a protocol-by-port product or a bracketed
 * service string. Mutators and the plain getters work on the live lists, so callers must keep the
 * three lengths equal themselves.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

import static com.google.common.collect.Lists.newArrayList;
import static java.lang.String.format;
import static org.apache.commons.lang3.StringUtils.equalsIgnoreCase;
import static org.apache.commons.lang3.StringUtils.upperCase;

/**
 * Keeps the properties derived from getComponents, isfilledObject and isNotAssigned out of JSON,
 * both when writing and when reading.
 */
@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ServiceObjectVo extends FwObjectBaseVo<ServiceObjectVo> {
    // A shared parser instance. In this class it is used only for its getPorts call in
    // toServiceObjectVoList.
    public final static PortObjectEntity TEMPLATE = new PortObjectEntity();


    final private List<String> protocol;
    final private List<String> dstPort;
    final private List<String> srcPort;

    // Shared empty list passed as the default by the shorter constructors. The general constructor
    // copies it with newArrayList, so no instance keeps a reference to it.
    public static final List<String> NotAssinged = Lists.newArrayList();

    public static final String ALL_SERVICE_STR = "all";
    public static final String AnyServiceStr = "any";
    // Catch-all service: named "any", protocol ALL, destination port "any". Ping and Icmp below
    // are identical apart from their names.
    public static final ServiceObjectVo All = new ServiceObjectVo(AnyServiceStr, RuleProtocols.ALL, AnyServiceStr);
    public static final ServiceObjectVo IP_ANY = new ServiceObjectVo("IP_ANY", RuleProtocols.IP, "any");
    public static final ServiceObjectVo Ping = new ServiceObjectVo("ping", RuleProtocols.ICMP, "8");
    public static final ServiceObjectVo Icmp = new ServiceObjectVo("icmp", RuleProtocols.ICMP, "8");
    public static final ServiceObjectVo Http = new ServiceObjectVo("http", RuleProtocols.TCP, "80");
    public static final ServiceObjectVo Https = new ServiceObjectVo("https", RuleProtocols.TCP, "443");
    public static final ServiceObjectVo Ssh = new ServiceObjectVo("ssh", RuleProtocols.TCP, "22");
    public static final ServiceObjectVo Rdp = new ServiceObjectVo("rdp", RuleProtocols.TCP, "3389");
    public static final ServiceObjectVo Neutral = new ServiceObjectVo("neutral", RuleProtocols.IP, PortObjectEntity.NEUTRAL_PORT_STR);
    

    // Upper-cases only the protocol and joins the ports with underscores, so ("tcp", ["80","443"])
    // gives "TCP_80_443". An empty list gives "TCP_ANY", while ["any"] gives "TCP_any".
    public static String toDefaultName(String protocol, List<String> port) {
        StringBuilder sb = new StringBuilder();
        sb.append(upperCase(protocol)).append("_");
        if (port.isEmpty()) {
            sb.append(upperCase(AnyServiceStr));
            return sb.toString();
        }
        else {
            sb.append(StringUtils.join(port, "_"));
            return sb.toString();
        }

    }
    public static String toDefaultName(String protocol, String port) {
        return toDefaultName(protocol, newArrayList(port));
    }

    // Uses the protocol's simple code rather than its upper-cased name, and takes a single port
    // only.
    public static String toDefaultSimpleName(String protocol, String port) {
        return RuleProtocols.getCode(protocol).simpleCode()+"_"+port;

    }

    @Override
    public String makeDefaultName() {
        StringBuilder sb = new StringBuilder();
        if (protocol.isEmpty()) {
            sb.append(upperCase(AnyServiceStr));
            return sb.toString();
        }
        else {
            return toDefaultName(protocol.get(0), dstPort);
        }
    }


    // Matches "any" or "all" case-insensitively. A null name matches neither and returns false.
    public static boolean isAnyService(String name) {
        if (StringUtils.equalsIgnoreCase(AnyServiceStr, name)) {
            return true;
        } else return StringUtils.equalsIgnoreCase(ALL_SERVICE_STR, name);
    }



    // The name is built from the literal "any", so a code name "tcp" gives "TCP_any". Both port
    // lists start empty and are then padded to one "any" each.
    public ServiceObjectVo(RuleProtocols ruleProtocol) {
        this(toDefaultName(ruleProtocol.getCodeName(), "any"), newArrayList(ruleProtocol.getCodeName()), NotAssinged, NotAssinged);
    }

    public ServiceObjectVo(RuleProtocols ruleProtocol, String dstPortStr) {
        this(toDefaultName(ruleProtocol.getCodeName(), dstPortStr),newArrayList(ruleProtocol.getCodeName()),  NotAssinged,  newArrayList(dstPortStr) );
    }
    public ServiceObjectVo(String name, RuleProtocols ruleProtocol, String dstPortStr) {
        this(name,newArrayList(ruleProtocol.getCodeName()), NotAssinged, newArrayList(dstPortStr) );
    }
    public ServiceObjectVo(String name, String protocolStr, String dstPortStr) {
        this(name,newArrayList(protocolStr), NotAssinged, newArrayList(dstPortStr) );
    }

    public ServiceObjectVo(String name, List<String> protocol, List<String> dstPort) {
        this(name, protocol, NotAssinged, dstPort);
    }

    public ServiceObjectVo(String name, RuleProtocols ruleProtocol) {
        this(name, newArrayList(ruleProtocol.getCodeName()), NotAssinged, NotAssinged);
    }

    public ServiceObjectVo(String name) {
        this(name, NotAssinged, NotAssinged, NotAssinged);
    }

    public ServiceObjectVo() {
        this("", NotAssinged, NotAssinged, NotAssinged);
    }


    // Protocol count drives padding: protocols [tcp, udp] with dstPort [80] become dstPort [80,
    // any], and srcPort [] becomes [any, any]. Each loop bound uses the parameter sizes, so the
    // count stays fixed while the copies grow. A port list longer than the protocol list gives a
    // negative bound and is kept unpadded.
    public ServiceObjectVo(String name, List<String> protocol, List<String> srcPort, List<String> dstPort) {
        super();
        this.setName(name);
        this.protocol =Lists.newArrayList(protocol);
        this.srcPort =Lists.newArrayList(srcPort);

        // pad missing ports with "any" so every protocol has a port entry
        if (!protocol.isEmpty()) {
            for (int i = 0 ; i< protocol.size()-srcPort.size() ; i++) {
                this.srcPort.add(ServiceObjectVo.AnyServiceStr);
            }
        }
        this.dstPort = Lists.newArrayList(dstPort);

        if (!protocol.isEmpty()) {
            for (int i = 0 ; i< protocol.size()-dstPort.size() ; i++) {
                this.dstPort.add(ServiceObjectVo.AnyServiceStr);
            }
        }
        assignDefaultName();
    }

    // The name is not set here. Each destination port adds one entry with this protocol and source
    // "any", so two ports give two entries of the same protocol before assignDefaultName runs.
    public ServiceObjectVo(RuleProtocols ruleProtocol, List<String> dstPorts) {
        this.protocol = Lists.newArrayList();
        this.srcPort = Lists.newArrayList();
        this.dstPort= Lists.newArrayList();
        
        for (String dstPortStr : dstPorts) {
            this.protocol.add(ruleProtocol.getCodeName());
            this.srcPort.add(ServiceObjectVo.AnyServiceStr);
            this.dstPort.add(dstPortStr);
        }
        assignDefaultName();
    }


    // Appends to all three lists together, which keeps the entries aligned by index.
    public void addProtocolPort(String protocol, String srcPort, String dstPort) {
        this.protocol.add(protocol);
        this.srcPort.add(srcPort);
        this.dstPort.add(dstPort);
    }


    public int getCount() {
        return protocol.size();
    }


    public String getProtocol(int index) {
        if ( index <0 || index >= protocol.size() ) {
            return null;
        }
        return this.protocol.get(index);
    }

    // The bounds check is made against the protocol list, as in the other two index getters.
    public String getDstPort(int index) {
        if ( index <0 || index >= protocol.size() ) {
            return null;
        }
        return this.dstPort.get(index);
    }

    public String getSrcPort(int index) {
        if ( index <0 || index >= protocol.size() ) {
            return null;
        }
        return this.srcPort.get(index);
    }


    // Treats "any" and "all" as any, as well as whatever PortObjectEntity.isAnyPort accepts.
    public boolean isDstPortAny(int index) {
        String portStr = getDstPort(index);
        return (isAnyService(portStr) || PortObjectEntity.isAnyPort(portStr));

    }

    // An empty list counts as not any. Otherwise it is true only when every destination port is
    // any.
    public boolean isDstPortAny() {
        if (dstPort.isEmpty()) {
            return false;
        }
        for ( int i=0 ; i< dstPort.size();i++ ) {
            if ( !isDstPortAny(i)) {
                return false;
            }
        }
        return true;
    }

    // A source port that counts as any is left out, so the result is "tcp/80". Any other source
    // gives "tcp/1024:80".
    public String toString(int index) {

        if ( index <0 || index >= protocol.size() ) {
            return null;
        }
        if ( PortObjectEntity.isAnyPort(srcPort.get(index))) {
            return format("%s/%s", this.protocol.get(index), this.dstPort.get(index));
        }

        return format("%s/%s:%s", this.protocol.get(index), this.srcPort.get(index), this.dstPort.get(index));
    }

    // Collapses the object to exactly one entry, with its source port set to "any".
    public void resetProtocolDstPort(String protocol, String dstPort) {

        this.protocol.clear();
        this.dstPort.clear();
        this.srcPort.clear();

        this.protocol.add(protocol);
        this.srcPort.add(ServiceObjectVo.AnyServiceStr);
        this.dstPort.add(dstPort);

    }

    // Only the protocol list is replaced. The port lists keep their old length, so they can end up
    // a different size from the protocol list.
    public void resetProtocol(String protocol) {

        this.protocol.clear();
        this.protocol.add(protocol);
    }
    public void resetSrcPort(List<String> srcPort) {

        this.srcPort.clear();
        this.srcPort.addAll(srcPort);
    }
    public void resetDstPort(List<String> dstPort) {

        this.dstPort.clear();
        this.dstPort.addAll(dstPort);
    }

    // Replaces every destination port equal to portStr, not just the first one.
    public void replaceDstPortAll(String portStr, String replacePortStr) {
        Collections.replaceAll(dstPort, portStr, replacePortStr);
    }


    // Entries are separated by single spaces with no trailing space, for example "tcp/80 tcp/443".
    public String toStringAll() {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i < protocol.size() ; i++ ) {
            sb.append(toString(i));
            if ( i < protocol.size()-1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    @Override
    public String toObjectSummary() {
        StringBuilder sb = new StringBuilder();
        if (isNotAssigned()) {
            sb.append(this.getDefaultName());
        }
        else {
            sb.append(this.getName());
        }
        sb.append("(").append(this.toStringAll()).append(")");
        return sb.toString();
    }
    
    @Override
    public List<ServiceObjectVo> getComponents() {
        return newArrayList(this);
    }

    @Override
    public boolean isfilledObject() {
        return  !dstPort.isEmpty();
    }



    // Acts only on the argument, not on this. When the argument's first protocol is ALL or the
    // TCPUDP code, it returns two new objects, TCP and UDP, each carrying all of the argument's
    // destination ports with source "any". For any other protocol it returns the argument itself
    // in a one-element list.
    public List<ServiceObjectVo> splitAllprotocolServiceIntoTCPAndUDP(ServiceObjectVo serviceObject) {
        if ((RuleProtocols.isAll(serviceObject.getProtocol(0))) ||
                (equalsIgnoreCase(serviceObject.getProtocol(0), RuleProtocols.TCPUDP.getCodeName()))) {
            List<ServiceObjectVo> ret  = Lists.newArrayList();

            ret.add(new ServiceObjectVo(RuleProtocols.TCP, serviceObject.dstPort));
            ret.add(new ServiceObjectVo(RuleProtocols.UDP, serviceObject.dstPort));
            for (ServiceObjectVo vo : ret) {
                vo.assignDefaultName();
            }
            return ret;
        }
        else {
           return Lists.newArrayList(serviceObject);
        }
    }
    // Returns copies, unlike getProtocol and getDstPort, which return the live lists.
    public List<String> toProtocolList() {
        return Lists.newArrayList(protocol);
    }
    public List<String> toDstPortList() {
        return Lists.newArrayList(dstPort);
    }
    // only support dstPort, not support  srcPort
    public boolean isIncludePort(ServiceObjectVo other) {
        // A value of -1 marks "not set". An end left at -1 means the port was a single number.
        int thisPortStart = -1;
        int thisPortEnd = -1;
        int otherPortStart = -1;
        int otherPortEnd = -1;
        // Compares only the first destination port of each object. If the other object's ports are
        // all any it contains everything; otherwise a this-side any port is not contained.
        if ((this.isDstPortAny() && other.isDstPortAny()) ||
                other.isDstPortAny()
                ) {
            return true;
        } else if (this.isDstPortAny(0)) {
            // an any port is not inside a specific one
            return false;
        }

        // Past the any checks, both first ports must be a number or start-end. Otherwise
        // Integer.parseInt throws NumberFormatException.
        if(this.getDstPort(0).split("-").length > 1){ // port range start-end
            thisPortStart =  Integer.parseInt(this.getDstPort(0).split("-")[0]);
            thisPortEnd =  Integer.parseInt(this.getDstPort(0).split("-")[1]);
        }else{
            thisPortStart =  Integer.parseInt(this.getDstPort(0));
        }

        if(other.getDstPort(0).split("-").length > 1){ // port range start-end
            otherPortStart =  Integer.parseInt(other.getDstPort(0).split("-")[0]);
            otherPortEnd =  Integer.parseInt(other.getDstPort(0).split("-")[1]);
        }else{
            otherPortStart =  Integer.parseInt(other.getDstPort(0));
        }

        // Worked example: this 8010 against other 8000-8080 gives 8010 >= 8000 and 8010 <= 8080,
        // so true. This 8000-8100 against the same range fails because 8100 > 8080.
        if(thisPortEnd == -1 && otherPortEnd == -1 && thisPortStart != otherPortStart){ // different single ports
            return false;
        }else if(thisPortStart >= otherPortStart
                && (thisPortEnd == -1 ? thisPortStart : thisPortEnd) <= (otherPortEnd == -1 ? otherPortStart : otherPortEnd)){
            return true;
        }

        return false;
    }

    // Builds the full product of protocols and destination ports, not index pairs. Two protocols
    // and three ports give six objects.
    public List<ServiceObjectPortVo> toServiceObjectPortVo() {
        List<ServiceObjectPortVo> portObjects = Lists.newArrayList();

        for (String eachProtocol : protocol) {
            for ( String eachDstPort : dstPort) {
                portObjects.add(new ServiceObjectPortVo(RuleProtocols.getCode(eachProtocol), eachDstPort));
            }
        }
        return portObjects;
    }
    // Pairs entries by index and builds one object per pair. It throws IllegalStateException when
    // the protocol and destination port counts differ.
    public List<ServiceObjectVo> toServiceObjectVo() {
        List<ServiceObjectVo> serviceObjects = Lists.newArrayList();

        if (protocol.size() != dstPort.size()) {
            throw new IllegalStateException("invalid protocol/dstPort map : "+protocol+", "+dstPort);
        }

        if (protocol.size() == dstPort.size()) {
            for (int i=0;i < protocol.size(); i++) {
                serviceObjects.add(new ServiceObjectVo(RuleProtocols.getCode(protocol.get(i)), dstPort.get(i)));
            }
        }
        return serviceObjects;
    }
    
    // Maps "any" in any letter case to PortObjectEntity.ANY_PORT_RANGE_STR and returns every other
    // port unchanged.
    private String changeToAnyRange(String port)
    {
    	if(equalsIgnoreCase(port, "any"))
    	{
    		return PortObjectEntity.ANY_PORT_RANGE_STR;
    	}
    	return port;
    }
    
    // Only the first protocol decides the format, so the protocol list must not be empty or get(0)
    // throws IndexOutOfBoundsException. ALL with ports [80, 443] gives
    // "(TCP:80),(UDP:80),(TCP:443),(UDP:443)". TCP with the same ports gives "(TCP:80),(TCP:443)".
    public String toSecuiService()
    {
    	StringBuilder serviceSb = new StringBuilder();

    	if(equalsIgnoreCase(this.getProtocol().get(0),RuleProtocols.ICMP.getCodeName())) //TODO : edit ICMP-ALL to ICMP-SUBTYPE
    	{
    		serviceSb.append("ICMP-ALL");
    	} else if(equalsIgnoreCase(this.getProtocol().get(0),RuleProtocols.ALL.getCodeName())) {
    		int size = this.getDstPort().size();
    		for(String dstPortString : this.getDstPort())
    		{
    			 serviceSb.append("(");
                 serviceSb.append("TCP");
                 serviceSb.append(":");
                 serviceSb.append(changeToAnyRange(dstPortString));
                 serviceSb.append(")");
                 serviceSb.append(",");
                 
                 serviceSb.append("(");
                 serviceSb.append("UDP");
                 serviceSb.append(":");
                 serviceSb.append(changeToAnyRange(dstPortString));
                 serviceSb.append(")");
                 
    			 // Counting size down to zero keeps a comma off the end after the last port.
    			 if(--size!=0)
                 {
                     serviceSb.append(",");
                 }
    		}
    	} else if(equalsIgnoreCase(this.getProtocol().get(0),RuleProtocols.IP.getCodeName())) { // IP yields an empty service
    		return serviceSb.toString();
    	} else {
    		 int size = this.getDstPort().size();
             for(String dstPortString : this.getDstPort())
             {
                 serviceSb.append("(");
                 serviceSb.append(upperCase(this.getProtocol().get(0))); //upper case protocol name ex> tcp -> TCP
                 serviceSb.append(":");
                 serviceSb.append(changeToAnyRange(dstPortString));
                 serviceSb.append(")");
                 
                 if(--size!=0)
                 {
                     serviceSb.append(",");
                 }
             }
    	}
    	return serviceSb.toString();
    
    	
    }


    // Protocol names that getCode(protocol, false) cannot resolve raise IllegalArgumentException.
    // Each port from TEMPLATE.getPorts becomes its own single-entry object named by toDefaultName,
    // so name has no effect on the result.
    public static List<ServiceObjectVo> toServiceObjectVoList(String name, String protocol, String portStr) {
        RuleProtocols ruleProtocols = RuleProtocols.getCode(protocol, false);
        if (ruleProtocols == null) {
            throw new IllegalArgumentException("invalid-protocol : "+protocol);
        }
        List<String> portList = TEMPLATE.getPorts(portStr);

        List<ServiceObjectVo> serviceObjectVoList = new ArrayList<>();
        for(String port : portList) {
            serviceObjectVoList.add(new ServiceObjectVo(ruleProtocols, port));
        }

        return serviceObjectVoList;
    }
    // Orders objects by the string value of their first protocol. Two objects that both have no
    // protocol compare as equal.
    public static Comparator<ServiceObjectVo> byProtocolName() {
        return new Comparator<ServiceObjectVo>() {
            @Override
            public int compare(ServiceObjectVo left, ServiceObjectVo right) {
                //Do not consider getProtocol().size() != 1
                if (left.getProtocol().isEmpty() && right.getProtocol().isEmpty()) {
                    return 0;
                }
                return left.getProtocol(0).compareTo(right.getProtocol(0));
            }
        };
    }

    // Returns the live list, so changes made through it alter this object directly.
    public List<String> getProtocol() {
        return protocol;
    }

    public List<String> getDstPort() {
        return dstPort;
    }

    public List<String> getSrcPort() {
        return srcPort;
    }

}

package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansabex.wallbrain.base.AddressObjectEntity;
import com.lansabex.wallbrain.base.InetAddressVo;
import com.lansabex.wallbrain.base.builder.CommandRunnerInfoBuilder;
import com.lansabex.wallbrain.base.cmd.CommandArgKey;

import java.util.Map;

import org.junit.Test;

/**
 * Checks that the named address constants of InetAddressVo hold values that parse and match as
 * expected. It also checks that a default CommandRunnerInfoBuilder fills two command arguments
 * with the loopback address.
 */
public class NamedIpAddressesTest {

    @Test
    public void namedAddressesAreLoaded() {
        AddressObjectEntity multicast = AddressObjectEntity.valueOf(InetAddressVo.MULTICAST_ADDRESS);
        assertTrue(AddressObjectEntity.valueOf("239.1.2.3").isInclude(multicast));
        assertFalse(AddressObjectEntity.valueOf("192.0.2.1").isInclude(multicast));
        assertEquals("240.0.0.0/4", InetAddressVo.ECLASS_RESERVED_ADDRESS);
        assertEquals("0.0.0.0/8", InetAddressVo.SELF_IDENTIFICATION_ADDRESS);

        Map<String, Object> args = CommandRunnerInfoBuilder.create().build().getCommandArgs();
        assertEquals("127.0.0.1", args.get(CommandArgKey.InputSubOption.key));
        assertEquals("127.0.0.1", args.get(CommandArgKey.InputData.key));
    }
}

/*
 * Stand-in for the company Redis SDK's template, which no registry serves: a StringRedisTemplate
 * that also lists the keys matching a pattern on every master of the cluster.
 */
package uml.tech.bigdata.sdkredis.ext;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.data.redis.connection.RedisClusterConnection;
import org.springframework.data.redis.connection.RedisClusterNode;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

public class StringRedisTemplateExt extends StringRedisTemplate {

    public StringRedisTemplateExt(RedisConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public List<String> keysByPattern(String pattern) {
        List<String> keys = new ArrayList<>();
        try (RedisClusterConnection connection = getRequiredConnectionFactory().getClusterConnection()) {
            for (RedisClusterNode node : connection.clusterGetNodes()) {
                if (node.isMaster()) {
                    for (byte[] key : connection.keys(node, pattern.getBytes(StandardCharsets.UTF_8))) {
                        keys.add(new String(key, StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return keys;
    }
}

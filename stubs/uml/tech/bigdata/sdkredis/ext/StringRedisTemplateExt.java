/*
 * Stand-in for the company Redis SDK's template, which no registry serves: a StringRedisTemplate
 * that also lists the keys matching a pattern; on a cluster, keys() asks every master.
 */
package uml.tech.bigdata.sdkredis.ext;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

public class StringRedisTemplateExt extends StringRedisTemplate {

    public StringRedisTemplateExt(RedisConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public List<String> keysByPattern(String pattern) {
        return new ArrayList<>(keys(pattern));
    }
}

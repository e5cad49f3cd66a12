/*
 * Exposes one KafkaProducerTool bean built from the producer bootstrap-servers property; startup
 * fails if that property is missing, because the @Value placeholder has no default.
 */
package uml.tech.zcby.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sunyu.toolkit.kafka.producer.KafkaProducerTool;

@Configuration
public class KafkaProducerConfig {

    @Value("${spring.kafka.producer.bootstrap-servers}")
    String address;

    @Bean
    public KafkaProducerTool kafkaProducerTool() {
        return new KafkaProducerTool(address);
    }
}

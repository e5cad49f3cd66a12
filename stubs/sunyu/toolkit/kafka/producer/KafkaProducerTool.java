/*
 * Stand-in for the company toolkit's Kafka producer, which no registry serves. The program only
 * makes the bean and sends nothing, so it holds the broker address and nothing more.
 */
package sunyu.toolkit.kafka.producer;

public class KafkaProducerTool {

    private final String bootstrapServers;

    public KafkaProducerTool(String bootstrapServers) {
        this.bootstrapServers = bootstrapServers;
    }
}

/*
 * Stand-in for the company toolkit's HBase helper, which no registry serves: runs the SQL-like
 * queries the program writes as scans, and puts and deletes rows, over the HBase client.
 *
 * Query form: select c1,`c2` from table#family where startRowKey='a' and stopRowKey='b'
 * [and `col`=v|'v' ...] [order by rowKey asc|desc] [limit n]. Both row keys are inclusive; desc
 * scans from startRowKey down to stopRowKey; a row lacking a compared column does not match; a row
 * gives the selected columns it has.
 */
package sunyu.toolkit.hbase.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.CompareOperator;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Delete;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.filter.Filter;
import org.apache.hadoop.hbase.filter.FilterList;
import org.apache.hadoop.hbase.filter.SingleColumnValueFilter;
import org.apache.hadoop.hbase.util.Bytes;

public class HbaseTool {

    private static final Pattern QUERY = Pattern.compile("select\\s+(.+?)\\s+from\\s+([^\\s#]+)#(\\S+)\\s+where\\s+(.+?)"
            + "(?:\\s+order\\s+by\\s+rowKey\\s+(asc|desc))?(?:\\s+limit\\s+(\\d+))?\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONDITION = Pattern.compile("`?(\\w+)`?\\s*=\\s*(?:'([^']*)'|([^\\s']+))");

    private final Connection connection;

    public HbaseTool(String quorum, String znodeParent, int threads, int timeoutMillis) {
        Configuration conf = HBaseConfiguration.create();
        conf.set("hbase.zookeeper.quorum", quorum);
        conf.set("zookeeper.znode.parent", znodeParent);
        conf.setInt("hbase.hconnection.threads.max", threads);
        conf.setInt("hbase.rpc.timeout", timeoutMillis);
        conf.setInt("hbase.client.operation.timeout", timeoutMillis);
        conf.setInt("hbase.client.scanner.timeout.period", timeoutMillis);
        try {
            connection = ConnectionFactory.createConnection(conf);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<Map<String, String>> select(String sql, Filter filter) {
        List<Map<String, String>> rows = new ArrayList<>();
        select(sql, filter, rows::add);
        return rows;
    }

    public void select(String sql, Filter filter, Consumer<Map<String, String>> consumer) {
        Matcher query = QUERY.matcher(sql.trim());
        if (!query.matches()) {
            throw new IllegalArgumentException("unsupported query: " + sql);
        }
        List<String> columns = new ArrayList<>();
        for (String column : query.group(1).split(",")) {
            columns.add(column.trim().replace("`", ""));
        }
        byte[] family = Bytes.toBytes(query.group(3));
        Scan scan = new Scan().addFamily(family).setReversed("desc".equalsIgnoreCase(query.group(5)));
        FilterList filters = new FilterList(FilterList.Operator.MUST_PASS_ALL);
        Matcher condition = CONDITION.matcher(query.group(4));
        while (condition.find()) {
            String name = condition.group(1);
            byte[] value = Bytes.toBytes(condition.group(2) != null ? condition.group(2) : condition.group(3));
            if ("startRowKey".equals(name)) {
                scan.withStartRow(value, true);
            } else if ("stopRowKey".equals(name)) {
                scan.withStopRow(value, true);
            } else {
                SingleColumnValueFilter equal = new SingleColumnValueFilter(family, Bytes.toBytes(name), CompareOperator.EQUAL, value);
                equal.setFilterIfMissing(true);
                filters.addFilter(equal);
            }
        }
        if (filter != null) {
            filters.addFilter(filter);
        }
        if (!filters.getFilters().isEmpty()) {
            scan.setFilter(filters);
        }
        if (query.group(6) != null) {
            scan.setLimit(Integer.parseInt(query.group(6)));
        }
        try (Table table = connection.getTable(TableName.valueOf(query.group(2)));
             ResultScanner scanner = table.getScanner(scan)) {
            for (Result result : scanner) {
                Map<String, String> row = new LinkedHashMap<>();
                for (String column : columns) {
                    byte[] value = result.getValue(family, Bytes.toBytes(column));
                    if (value != null) {
                        row.put(column, Bytes.toString(value));
                    }
                }
                consumer.accept(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * @param rows row key to the row's columns and their values
     */
    public void put(String tableName, String familyName, Map<String, Map<String, String>> rows) {
        byte[] family = Bytes.toBytes(familyName);
        List<Put> puts = new ArrayList<>();
        rows.forEach((rowKey, columns) -> {
            Put put = new Put(Bytes.toBytes(rowKey));
            columns.forEach((column, value) -> put.addColumn(family, Bytes.toBytes(column), Bytes.toBytes(value)));
            puts.add(put);
        });
        try (Table table = connection.getTable(TableName.valueOf(tableName))) {
            table.put(puts);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void delete(String tableName, String rowKey) {
        try (Table table = connection.getTable(TableName.valueOf(tableName))) {
            table.delete(new Delete(Bytes.toBytes(rowKey)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Not part of the program: stubs/services runs this file (java's single-file source mode, on the
 * HBase server's classpath) to create the program's tables, load rows and show them.
 *   create table:family ...   makes each table that does not exist yet
 *   put table family          stores the rows read from standard input, one a line: rowKey col=value ...
 *   scan table                prints each row: rowKey col=value ...
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.hbase.Cell;
import org.apache.hadoop.hbase.CellUtil;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Admin;
import org.apache.hadoop.hbase.client.ColumnFamilyDescriptorBuilder;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.client.TableDescriptorBuilder;
import org.apache.hadoop.hbase.util.Bytes;

public class HbaseCli {

    public static void main(String[] args) throws Exception {
        try (Connection connection = ConnectionFactory.createConnection(HBaseConfiguration.create())) {
            switch (args[0]) {
                case "create":
                    try (Admin admin = connection.getAdmin()) {
                        for (int i = 1; i < args.length; i++) {
                            String[] tableFamily = args[i].split(":");
                            TableName name = TableName.valueOf(tableFamily[0]);
                            if (!admin.tableExists(name)) {
                                admin.createTable(TableDescriptorBuilder.newBuilder(name)
                                        .setColumnFamily(ColumnFamilyDescriptorBuilder.of(tableFamily[1])).build());
                            }
                        }
                    }
                    break;
                case "put":
                    try (Table table = connection.getTable(TableName.valueOf(args[1]))) {
                        byte[] family = Bytes.toBytes(args[2]);
                        List<Put> puts = new ArrayList<>();
                        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                        for (String line; (line = in.readLine()) != null; ) {
                            String[] parts = line.trim().split("\\s+");
                            if (parts[0].isEmpty()) {
                                continue;
                            }
                            Put put = new Put(Bytes.toBytes(parts[0]));
                            for (int i = 1; i < parts.length; i++) {
                                String[] column = parts[i].split("=", 2);
                                put.addColumn(family, Bytes.toBytes(column[0]), Bytes.toBytes(column[1]));
                            }
                            puts.add(put);
                        }
                        table.put(puts);
                    }
                    break;
                case "scan":
                    try (Table table = connection.getTable(TableName.valueOf(args[1]));
                         ResultScanner scanner = table.getScanner(new Scan())) {
                        for (Result result : scanner) {
                            StringBuilder row = new StringBuilder(Bytes.toString(result.getRow()));
                            for (Cell cell : result.rawCells()) {
                                row.append(' ').append(Bytes.toString(CellUtil.cloneQualifier(cell)))
                                        .append('=').append(Bytes.toString(CellUtil.cloneValue(cell)));
                            }
                            System.out.println(row);
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + args[0]);
            }
        }
    }
}

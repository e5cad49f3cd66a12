/*
 * Stand-in for the company toolkit's JTS helper, which no registry serves: WKT reading, the
 * distance between two points on the sphere and the outline of a farm work's points, on JTS.
 */
package sunyu.toolkit.jts;

import java.util.StringJoiner;

import org.locationtech.jts.algorithm.hull.ConcaveHull;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.io.WKTReader;

public class JtsTool {

    public static final JtsTool INSTANCT = new JtsTool();

    private static final double EARTH_RADIUS_M = 6371008.8;

    private final GeometryFactory geometryFactory = new GeometryFactory();

    public WKTReader getWktReader() {
        return new WKTReader(geometryFactory);
    }

    /**
     * @return the great-circle distance in metres
     */
    public double pointDistance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    /**
     * The outline of the points: of the concave hulls at length ratios 1/tries .. 1, the one whose
     * area in m² is nearest areaM2; the convex hull when areaM2 is not positive.
     *
     * @return {WKT of the outline, its corner points as "lon lat" pairs joined by commas}
     */
    public String[] polygonFarm(MultiPoint points, double areaM2, int tries) {
        Geometry outline = points.convexHull();
        if (areaM2 > 0) {
            double nearest = Double.MAX_VALUE;
            for (int i = 1; i <= tries; i++) {
                Geometry hull = ConcaveHull.concaveHullByLengthRatio(points, (double) i / tries);
                double gap = Math.abs(areaM2(hull) - areaM2);
                if (gap < nearest) {
                    nearest = gap;
                    outline = hull;
                }
            }
        }
        StringJoiner lk = new StringJoiner(",");
        for (Coordinate c : outline.getCoordinates()) {
            lk.add(c.x + " " + c.y);
        }
        return new String[]{outline.toText(), lk.toString()};
    }

    /**
     * Area of a lon/lat geometry in m², projected onto the plane tangent at its centre latitude.
     */
    private double areaM2(Geometry lonLat) {
        Geometry plane = lonLat.copy();
        double metresPerDegree = Math.toRadians(EARTH_RADIUS_M);
        double lonScale = metresPerDegree * Math.cos(Math.toRadians(lonLat.getCentroid().getY()));
        plane.apply((Coordinate c) -> {
            c.x *= lonScale;
            c.y *= metresPerDegree;
        });
        plane.geometryChanged();
        return plane.getArea();
    }
}
